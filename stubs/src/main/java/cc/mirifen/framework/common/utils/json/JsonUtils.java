package cc.mirifen.framework.common.utils.json;

import com.alibaba.fastjson.JSON;

/**
 * Stand-in for the framework's JSON helper.
 */
public class JsonUtils {

    public static String toJson(Object obj, boolean prettyFormat) {
        return JSON.toJSONString(obj, prettyFormat);
    }
}
