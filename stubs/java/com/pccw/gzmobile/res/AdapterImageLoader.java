// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.res;

/** An ImageLoader serving the rows of an AdapterView. */
public class AdapterImageLoader extends DefaultImageLoader {
}
