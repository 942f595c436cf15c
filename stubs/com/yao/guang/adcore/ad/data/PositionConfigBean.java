// Stand-in for the ad mediation SDK's PositionConfigBean: PositionConfigItem is the configuration of one ad
// position's unit (position id, the network's unit id, its price, an optional extra parameter).
package com.yao.guang.adcore.ad.data;

public class PositionConfigBean {

    public static class PositionConfigItem {
        private final String positionId;
        private final String unitId;
        private final int price;
        private final String extraParam;

        public PositionConfigItem(String positionId, String unitId, int price, String extraParam) {
            this.positionId = positionId;
            this.unitId = unitId;
            this.price = price;
            this.extraParam = extraParam;
        }

        public String getPositionId() {
            return positionId;
        }

        public String getUnitId() {
            return unitId;
        }

        public int getPrice() {
            return price;
        }

        public String getExtraParam() {
            return extraParam;
        }
    }
}
