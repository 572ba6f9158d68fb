/*
 * Provides the generic CRUD service for clue log entities through the inherited base service;
 * apart from holding the injected mapper it adds no behaviour.
 */
package cc.mirifen.sales.service.clue;

import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.dao.clue.ClueLogMapper;
import cc.mirifen.sales.entity.clue.ClueLogEntity;
import cc.mirifen.sales.iservice.clue.ClueLogInterface;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ClueLogService extends BaseService<ClueLogEntity, Integer> implements ClueLogInterface {
    @Resource
    private ClueLogMapper clueLogMapper;
}
