/*
 * Serializable withdrawal history: a total_goin string plus a list of per-withdrawal entries, each
 * with goin, pay_type and status ints and a time string. Nothing is parsed or checked here, so the
 * meanings of the pay_type and status codes and the time format depend on whoever fills the
 * object.
 */
package com.bridevia.news.model;

import java.io.Serializable;
import java.util.List;

public class WithdrawRecordEntry implements Serializable {

    private String total_goin;
    /**
     * Null until setDtos runs; this class never supplies an empty list.
     */
    private List<WithdrawRecordDataDtosBean> dtos;

    public List<WithdrawRecordDataDtosBean> getDtos() {
        return dtos;
    }

    public String getTotal_goin() {
        return total_goin;
    }

    public void setDtos(List<WithdrawRecordDataDtosBean> dtos) {
        this.dtos = dtos;
    }

    public void setTotal_goin(String total_goin) {
        this.total_goin = total_goin;
    }
    /**
     * Static so it can be created without an outer instance; its ints start at 0 and time at null
     * until set.
     */
    public static class WithdrawRecordDataDtosBean implements Serializable {

        private int goin;
        private int pay_type;
        private int status;
        private String time;

        public int getGoin() {
            return goin;
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setGoin(int goin) {
            this.goin = goin;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
