/*
 * Integer ids for bindable properties, with all fixed at zero.
 */
package com.brarevio.user;

public class BR {


    public static final int all = 0;
    public static final int loginType = 0x2b;
    public static final int password = 0x2c;
}
