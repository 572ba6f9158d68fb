package cc.mirifen.framework.common.utils.login;

import java.io.Serializable;

/**
 * Stand-in for the framework's signed-in user.
 */
public class MallUserEntity implements Serializable {

    private String userId;

    private String userNick;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
