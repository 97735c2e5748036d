// Stand-in for the TitleBar library's listener (com.hjq.bar): the clicks TitleBar reports.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
