// Stand-in of the starter kit's AccountManager: holds the signed-in account in memory.
package com.smartydroid.android.starter.kit.account;

public class AccountManager {

    private static Account sAccount;

    public static synchronized Account getCurrentAccount() {
        return sAccount;
    }

    public static synchronized void setCurrentAccount(Account account) {
        sAccount = account;
    }

    /**
     * The account lives only in memory and is read from here each time, so a change made to it
     * is already seen everywhere: there is nothing to store or to tell.
     */
    public static void notifyDataChanged() {
    }

    public static synchronized void logout() {
        sAccount = null;
    }
}
