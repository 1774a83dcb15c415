/*
 * Carries a call's status string, a message and a typed result. The factory methods preset the
 * status and empty info, while the plain constructor leaves all three null.
 */
package com.selrelor.zigma.utils.net;

public class ResponseBean<T> {
    /**
     * Compared by string equality elsewhere, so only the exact text "1" counts as success.
     */
    public static final String STATUS_SUCCESS = "1";
    public static final String STATUS_FAILED = "-100";
    private String status;
    private String info;
    private T object;

    public static <T> ResponseBean<T> success() {
        ResponseBean<T> responseBean = new ResponseBean<>();
        responseBean.setStatus(ResponseBean.STATUS_SUCCESS);
        responseBean.setInfo("");
        return responseBean;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public T getObject() {
        return object;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A null or non-numeric status returns -100, the same number as STATUS_FAILED. A bean from new
     * ResponseBean<>(), for example, reports -100.
     */
    public int getStatusCode() {
        try {
            return Integer.parseInt(status);
        } catch (Exception e) {
            return -100;
        }
    }

    public void setFailed() {
        status = STATUS_FAILED;
    }

    public void setSuccess() {
        status = STATUS_SUCCESS;
    }

    @Override
    public String toString() {
        return "ResponseBean{" +
                "status='" + status + '\'' +
                ", info='" + info + '\'' +
                ", object=" + object +
                '}';
    }

    public void setObject(T object) {
        this.object = object;
    }

    public String getInfo() {
        return info;
    }

    public static <T> ResponseBean<T> failure() {
        ResponseBean<T> responseBean = new ResponseBean<>();
        responseBean.setStatus(ResponseBean.STATUS_FAILED);
        responseBean.setInfo("");
        return responseBean;
    }
}
