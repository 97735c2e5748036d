// Stand-in for the maker's VIP plan bean (com.jk.fufeicommon.bean): a plan's name and price.
package com.jk.fufeicommon.bean;

public class FufeiCommonPlanBean {

    public static class PlanData {
        private final String name;
        private final String price;

        public PlanData(String name, String price) {
            this.name = name;
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
