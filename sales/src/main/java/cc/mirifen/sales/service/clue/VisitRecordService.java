/*
 * Provides the generic CRUD service for VisitRecordEntity through the inherited base service;
 * apart from holding the injected mapper it adds no behaviour of its own.
 */
package cc.mirifen.sales.service.clue;

import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.dao.clue.VisitRecordMapper;
import cc.mirifen.sales.entity.clue.VisitRecordEntity;
import cc.mirifen.sales.iservice.clue.VisitRecordInterface;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 拜访记录
 */
@Service
public class VisitRecordService extends BaseService<VisitRecordEntity, Integer> implements VisitRecordInterface{
    @Resource
    private VisitRecordMapper visitRecordMapper;
}
