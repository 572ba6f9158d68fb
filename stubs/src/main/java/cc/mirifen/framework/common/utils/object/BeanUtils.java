package cc.mirifen.framework.common.utils.object;

import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeansException;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Stand-in for the framework's bean helper.
 */
public class BeanUtils {

    /**
     * Copies each map entry to the bean property of the same name; entries without such a
     * property, or whose value does not convert to its type, are skipped.
     */
    public static void mapToBean(Map<String, ?> map, Object bean) {
        BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(bean);
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (wrapper.isWritableProperty(entry.getKey())) {
                try {
                    wrapper.setPropertyValue(entry.getKey(), entry.getValue());
                } catch (BeansException e) {
                    // value of another type: left unset
                }
            }
        }
    }
}
