/*
 * Exposes only the inherited BaseInterface operations for LogEntity rows keyed by Integer.
 */
package cc.mirifen.sales.iservice.log;

import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.entity.log.LogEntity;

public interface LogInterface extends BaseInterface<LogEntity, Integer> {
}
