// Stand-in for the maker's billing view (com.jk.fufeicommon.views): lists the plans (one row each,
// the first chosen by default, a tapped one chosen and reported) above a pay button that asks a
// signed-out user to sign in and otherwise reports the chosen plan. It offers no discounts.
package com.jk.fufeicommon.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jk.fufeicommon.bean.FufeiCommonPlanBean;
import com.jk.fufeicommon.databinding.FufeicommonVipListLayoutBinding;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;

import java.util.List;

public class FufeiCommonPayView extends LinearLayout {

    public interface PayViewCallback {
        void countdownEnd();

        void finishActivity();

        void getAgency(String type);

        void login();

        void clickItem(FufeiCommonPlanBean.PlanData item);

        void defaultItem(FufeiCommonPlanBean.PlanData item);

        void clickPayButton(FufeiCommonPlanBean.PlanData item);
    }

    /** The one pay channel of the stand-in. */
    private static final String AGENCY = "standin";

    private final LinearLayout planList;
    private PayViewCallback callback;
    private FufeiCommonPlanBean.PlanData selected;

    public FufeiCommonPayView(Context context) {
        this(context, null);
    }

    public FufeiCommonPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        planList = FufeicommonVipListLayoutBinding.inflate(LayoutInflater.from(context), this, true).getRoot();
        Button payButton = new Button(context);
        payButton.setText("立即支付");
        payButton.setOnClickListener(v -> {
            if (callback == null || selected == null) return;
            if (TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(getContext()))) {
                callback.login();
            } else {
                callback.clickPayButton(selected);
            }
        });
        addView(payButton);
    }

    public void setPayViewCallback(PayViewCallback callback) {
        this.callback = callback;
    }

    public void setPlanList(Context context, List<FufeiCommonPlanBean.PlanData> list) {
        planList.removeAllViews();
        selected = null;
        if (list == null || list.isEmpty()) return;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (FufeiCommonPlanBean.PlanData plan : list) {
            TextView item = new TextView(context);
            item.setText(plan.getName() + "  ¥" + plan.getPrice());
            item.setTextColor(Color.parseColor("#333333"));
            item.setPadding(padding, padding, padding, padding);
            item.setTag(plan);
            item.setOnClickListener(v -> {
                select(plan);
                if (callback != null) callback.clickItem(plan);
            });
            planList.addView(item);
        }
        select(list.get(0));
        if (callback != null) {
            callback.getAgency(AGENCY);
            callback.defaultItem(list.get(0));
        }
    }

    private void select(FufeiCommonPlanBean.PlanData plan) {
        selected = plan;
        for (int i = 0; i < planList.getChildCount(); i++) {
            View item = planList.getChildAt(i);
            boolean chosen = item.getTag() == plan;
            item.setSelected(chosen);
            item.setBackgroundColor(Color.parseColor(chosen ? "#FFD9A0" : "#F2F2F2"));
        }
    }

    /** Returns whether a discount dialog was shown instead of leaving; the stand-in has none. */
    public boolean checkShowDiscountsDialog() {
        return false;
    }

    public void release() {
        callback = null;
    }
}
