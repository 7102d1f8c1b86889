// Stand-in for the shrunk Compose node setter that takes the composite key hash.
package unnamed;

import kotlin.jvm.functions.Function2;

interface t4 extends Function2 {
}
