// Stand-in of the starter kit's Account: the signed-in user as the kit keeps it.
package com.smartydroid.android.starter.kit.account;

public interface Account {

    String token();

    Object key();

    String toJson();
}
