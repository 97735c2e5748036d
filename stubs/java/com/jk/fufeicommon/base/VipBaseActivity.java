// Stand-in for the maker's billing base activity (com.jk.fufeicommon.base): sets the layout from
// setContentViewId() (0 = the subclass sets it), runs init(), registers a subclass with @Subscribe
// methods on EventBus, and feeds the plans to the pay view. Billing answers unpaid: pay and
// restorePurchase only say that payment is not available; they never post PAY_SUCCESS nor set VIP.
package com.jk.fufeicommon.base;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jk.fufeicommon.bean.FufeiCommonPlanBean;
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.jk.fufeicommon.utils.FufeiCommonLogUtil;
import com.jk.fufeicommon.utils.FufeiCommonToastUtil;
import com.jk.fufeicommon.views.FufeiCommonPayView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.List;

public abstract class VipBaseActivity extends AppCompatActivity {

    private WebView webview;
    private FufeiCommonPayView payView;
    private String mAgency = "";
    private String statisticsFatherNode = "";
    private boolean observingPlans;

    protected abstract void init();

    protected abstract int setContentViewId();

    protected abstract void paySuccess();

    protected abstract int setPaySuccessDialogType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = setContentViewId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        if (hasSubscribeMethod() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    private boolean hasSubscribeMethod() {
        for (Class<?> c = getClass(); c != VipBaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public WebView getWebview() {
        return webview;
    }

    public void setWebview(WebView webview) {
        this.webview = webview;
    }

    public void setPayView(FufeiCommonPayView payView) {
        this.payView = payView;
    }

    /** Shows the plans in the pay view set by setPayView, loading them first when none are cached. */
    public void setPlanList() {
        if (payView == null) return;
        List<FufeiCommonPlanBean.PlanData> plans = FufeiCommonDataUtil.getPlanList(getApplicationContext());
        if (plans != null && !plans.isEmpty()) {
            payView.setPlanList(this, plans);
            return;
        }
        FufeiCommonHttpRequest request = new ViewModelProvider(this).get(FufeiCommonHttpRequest.class);
        if (!observingPlans) {
            observingPlans = true;
            request.getPlanListData().observe(this, list -> {
                if (payView != null) payView.setPlanList(this, list);
            });
        }
        request.getPlanList(this);
    }

    public void pay(FufeiCommonPlanBean.PlanData item) {
        FufeiCommonLogUtil.e("pay " + item.getName() + " via " + mAgency + " (" + statisticsFatherNode
                + "): billing is not available");
        FufeiCommonToastUtil.toast(this, "支付暂不可用");
    }

    public void restorePurchase() {
        FufeiCommonToastUtil.toast(this, "没有可恢复的购买");
    }

    public void setMAgency(String agency) {
        mAgency = agency;
    }

    /** The stand-in opens no pay dialogs, so there is none to close. */
    public void closeDialogSafety() {
    }

    public String getStatisticsFatherNode() {
        return statisticsFatherNode;
    }

    public void setStatisticsFatherNode(String statisticsFatherNode) {
        this.statisticsFatherNode = statisticsFatherNode;
    }
}
