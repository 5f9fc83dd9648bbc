// Stand-in for XXPermissions' old result listener (com.hjq.permissions.OnPermission).
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean all);

    // quick: some of the denied ones cannot be asked for in a dialog (denied for good, or granted
    // only on a settings page)
    void noPermission(List<String> denied, boolean quick);
}
