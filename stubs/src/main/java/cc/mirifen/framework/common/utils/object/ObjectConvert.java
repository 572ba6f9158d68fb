package cc.mirifen.framework.common.utils.object;

import java.beans.PropertyDescriptor;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Stand-in for the framework's map/bean converter.
 */
public class ObjectConvert {

    public static Object mapConvertToObject(Map<String, ?> map, Class<?> clazz) {
        Object bean = org.springframework.beans.BeanUtils.instantiateClass(clazz);
        BeanUtils.mapToBean(map, bean);
        return bean;
    }

    public static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(bean);
        for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
            if (pd.getReadMethod() != null && !"class".equals(pd.getName())) {
                map.put(pd.getName(), wrapper.getPropertyValue(pd.getName()));
            }
        }
        return map;
    }
}
