// Stand-in for the maker's EventBus message (com.jk.fufeicommon.event): carries a
// FufeiCommonEventbusCode.
package com.jk.fufeicommon.event;

public class FufeiCommonEventMessage<T> {

    private final int code;

    public FufeiCommonEventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
