/*
 * A plain Activity that lays the screen out in a vertical LinearLayout, rebuilt from scratch on
 * every render. The preview of the current wallpaper with its action row comes first, then the
 * settings tabs. The repositories come from the App's injected fields, and render depends on the
 * fields onCreate sets. recompose is handed to the view model and the tab state so that their
 * changes call render again. downloadNow sends the service its update-now action.
 */
package xyz.lorvevik.wallhavend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeContentLambda;
import unnamed.PictureSaver;
import unnamed.SettingsViewModel;
import unnamed.StoredWallpapers;
import unnamed.db;
import unnamed.ey1;
import unnamed.ki0;
import unnamed.vh1;
import unnamed.wi1;
import xyz.lorvevik.wallhavend.domain.service.WallpaperService;

/**
 * Shows the current wallpaper's preview with its action row above the settings screen, and starts
 * the wallpaper service. Any change of tab, settings or stored wallpapers composes the screen again.
 */
public final class MainActivity extends Activity {
    /**
     * The tab row shows these titles in this order, and a click stores the title's position.
     */
    private static final List<Integer> TABS = Arrays.asList(
            R.string.settings_tab_general, R.string.settings_tab_search, R.string.settings_tab_filters);

    private final Function0 recompose = () -> {
        render();
        return null;
    };
    private final Function0 downloadNow = () -> {
        startService(new Intent(this, WallpaperService.class).setAction("xyz.lorvevik.wallhavend.UPDATE_NOW"));
        return null;
    };
    private final ey1 scrollState = new ey1();
    /**
     * tabState is built with recompose, so recompose has to be set first. Java runs field
     * initializers in order, so putting this line above it would pass null.
     */
    private final wi1 tabState = new wi1(recompose);
    private App app;
    private LinearLayout root;
    private SettingsViewModel viewModel;
    private StoredWallpapers owner;
    private PictureSaver saveHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (App) getApplication();
        viewModel = new SettingsViewModel(app.getSettingsRepository(), recompose);
        owner = new StoredWallpapers(app.getDownloader(), app.getStateRepository(), app.getSettingsRepository());
        saveHandler = new PictureSaver(this);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        // The wallpaper service is started in the foreground each time the activity is created.
        startForegroundService(new Intent(this, WallpaperService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rendering in onResume picks up wallpapers, state and settings that changed while the
        // activity was not in front.
        render();
    }

    private void render() {
        // All views are removed and built again, so nothing from the previous render is reused.
        root.removeAllViews();
        File file = owner.current();
        // With no stored wallpaper, current returns null and only the settings are shown.
        if (file != null) {
            FrameLayout preview = new FrameLayout(this);
            ImageView image = new ImageView(this);
            // decodeFile returns null for a file it can't decode, which leaves the image empty.
            image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            preview.addView(image);
            // 240 dp converted to pixels, for example 480 px at a density of 2.0.
            int height = (int) (240 * getResources().getDisplayMetrics().density);
            root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            // The file name without its extension is the id the preview actions look up. pageUrl
            // is null for a file with no recorded page address.
            new ComposeContentLambda(owner, FilesKt.getNameWithoutExtension(file), this, saveHandler, recompose,
                    app.getDownloader().pageUrl(file)).invoke(new db(), new ki0(preview), 0);
        }
        new ComposeContentLambda(tabState, TABS, scrollState, viewModel, downloadNow, viewModel.settings)
                .invoke(new vh1(0), new ki0(root), 0);
    }
}
