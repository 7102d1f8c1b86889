// Stand-in for the shrunk Compose box scope that a composable lambda receives.
package unnamed;

public final class db {
}
