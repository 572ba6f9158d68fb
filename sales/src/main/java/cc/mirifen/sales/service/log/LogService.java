/*
 * Spring service that ties LogEntity, keyed by Integer, to the shared BaseService and the
 * LogInterface contract, with the log mapper injected by @Resource.
 */
package cc.mirifen.sales.service.log;

import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.dao.log.LogMapper;
import cc.mirifen.sales.entity.log.LogEntity;
import cc.mirifen.sales.iservice.log.LogInterface;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class LogService extends BaseService<LogEntity, Integer> implements LogInterface {

    @Resource
    private LogMapper logMapper;

}
