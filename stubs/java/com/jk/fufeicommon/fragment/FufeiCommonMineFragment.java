// Stand-in for the maker's "Mine" screen (com.jk.fufeicommon.fragment), built in code: the sign-in
// state with a sign-in / sign-out button, and (when showVip) a VIP entry that posts MINE_GOVIP.
package com.jk.fufeicommon.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog;
import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.event.FufeiCommonEventbusCode;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;

import org.greenrobot.eventbus.EventBus;

public class FufeiCommonMineFragment extends Fragment {

    private static final String ARG_SHOW_VIP = "showVip";

    private TextView userView;
    private Button loginButton;

    /** The stand-in ignores the first flag and the last argument; showVip shows the VIP entry. */
    public static FufeiCommonMineFragment getInstance(boolean flag, boolean showVip, String from) {
        FufeiCommonMineFragment fragment = new FufeiCommonMineFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_VIP, showVip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding * 3, padding, padding);

        userView = new TextView(requireContext());
        userView.setTextSize(18);
        root.addView(userView);

        loginButton = new Button(requireContext());
        loginButton.setOnClickListener(v -> {
            if (isLogin()) {
                FufeiCommonLoginDialog.logout(requireContext());
            } else {
                FufeiCommonLoginDialog.launchActivity(requireContext(), "mine");
            }
            showUser();
        });
        root.addView(loginButton);

        Button vipButton = new Button(requireContext());
        vipButton.setText("开通会员");
        vipButton.setOnClickListener(v -> {
            EventBus.getDefault().post(new FufeiCommonEventMessage<>(FufeiCommonEventbusCode.MINE_GOVIP));
            showUser();
        });
        vipButton.setVisibility(requireArguments().getBoolean(ARG_SHOW_VIP) ? View.VISIBLE : View.GONE);
        root.addView(vipButton);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    private boolean isLogin() {
        return !TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(requireContext()));
    }

    private void showUser() {
        if (isLogin()) {
            userView.setText(FufeiCommonDataUtil.getUserName(requireContext()));
            loginButton.setText("退出登录");
        } else {
            userView.setText("未登录");
            loginButton.setText("登录");
        }
    }
}
