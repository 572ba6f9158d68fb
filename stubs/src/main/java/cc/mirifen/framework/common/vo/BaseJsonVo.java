package cc.mirifen.framework.common.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * Stand-in for the framework's JSON answer envelope: a status, a message and a value.
 * The value is kept as Object so that a Feign client decodes whatever the other service sent.
 */
public class BaseJsonVo<T> implements Serializable {

    public static final int SUCCESS = 200;
    public static final int PARAM_ERROR = 400;
    public static final int ERROR = 500;

    private int status;
    private String message;
    private Object value;

    public BaseJsonVo() {
    }

    public BaseJsonVo(int status, String message, Object value) {
        this.status = status;
        this.message = message;
        this.value = value;
    }

    public static <T> BaseJsonVo<T> success(Object value) {
        return new BaseJsonVo<>(SUCCESS, "success", value);
    }

    public static <T> BaseJsonVo<T> error(String message) {
        return new BaseJsonVo<>(ERROR, message, null);
    }

    public static <T> BaseJsonVo<T> paramError(String message) {
        return new BaseJsonVo<>(PARAM_ERROR, message, null);
    }

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @JsonIgnore
    public String getError_msg() {
        return message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
