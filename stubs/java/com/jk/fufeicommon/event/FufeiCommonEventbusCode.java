// Stand-in for the maker's EventBus codes (com.jk.fufeicommon.event).
package com.jk.fufeicommon.event;

public class FufeiCommonEventbusCode {

    public static final int LOGIN_SUCCESS = 1001;
    public static final int LOGOUT = 1002;
    public static final int LOGIN_OVERDUE = 1003;
    public static final int PAY_SUCCESS = 1004;
    public static final int VIP_EXPIRED = 1005;
    public static final int MINE_GOVIP = 1006;
}
