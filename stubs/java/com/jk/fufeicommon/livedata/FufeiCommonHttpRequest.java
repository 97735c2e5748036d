// Stand-in for the maker's config/account/plan requests (com.jk.fufeicommon.livedata): a ViewModel
// that answers locally. The config keeps "vip" "true" so the app's VIP checks stay on; checkLogin
// answers whether the account holds VIP, which the billing stand-in never grants; the plan list is
// the stand-in's fixed offer.
package com.jk.fufeicommon.livedata;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jk.fufeicommon.bean.FufeiCommonPlanBean;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;

import java.util.Arrays;
import java.util.List;

public class FufeiCommonHttpRequest extends ViewModel {

    public static class HttpError {
        private final String error;

        public HttpError(String error) {
            this.error = error;
        }

        public String getError() {
            return error;
        }
    }

    private final MutableLiveData<String> configData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> checkLoginData = new MutableLiveData<>();
    private final MutableLiveData<HttpError> errorEvent = new MutableLiveData<>();
    private final MutableLiveData<List<FufeiCommonPlanBean.PlanData>> planListData = new MutableLiveData<>();

    public MutableLiveData<String> getConfigData() {
        return configData;
    }

    public MutableLiveData<Boolean> getCheckLoginData() {
        return checkLoginData;
    }

    public MutableLiveData<HttpError> getErrorEvent() {
        return errorEvent;
    }

    public MutableLiveData<List<FufeiCommonPlanBean.PlanData>> getPlanListData() {
        return planListData;
    }

    public void getConfig(Context context) {
        configData.postValue("{\"vip\":\"true\",\"id\":\"1\"}");
    }

    public void checkLogin(Context context) {
        checkLoginData.postValue(Boolean.FALSE);
    }

    public void getPlanList(Context context) {
        List<FufeiCommonPlanBean.PlanData> list = Arrays.asList(
                new FufeiCommonPlanBean.PlanData("月度会员", "18.00"),
                new FufeiCommonPlanBean.PlanData("季度会员", "45.00"),
                new FufeiCommonPlanBean.PlanData("年度会员", "98.00"));
        FufeiCommonDataUtil.savePlanList(list);
        planListData.postValue(list);
    }
}
