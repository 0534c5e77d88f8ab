/*
 * Two gender choices for a CommonActionDialog, each pairing an action id with a string label,
 * shared through one static list.
 */
package com.duowan.zoe.ui.user;

import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.dialog.CommonActionDialog;

import java.util.ArrayList;
import java.util.List;

public class GenderSelectActions {
    public static final int ID_SELECT_FEMALE = 256;
    public static final int ID_SELECT_MALE = 257;
    private static final CommonActionDialog.ActionInfo sSelectFemale = new CommonActionDialog
            .ActionInfo(ID_SELECT_FEMALE, R.string.female);
    private static final CommonActionDialog.ActionInfo sSelectMale = new CommonActionDialog
            .ActionInfo(ID_SELECT_MALE, R.string.male);

    public static final List<CommonActionDialog.ActionInfo> sActions = new ArrayList<>(2);

    static {
        // Male is added first, so list order differs from id order.
        sActions.add(sSelectMale);
        sActions.add(sSelectFemale);
    }
}
