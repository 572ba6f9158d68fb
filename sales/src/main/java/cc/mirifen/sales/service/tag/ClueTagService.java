/*
 * Spring service for ClueTagEntity, keyed by Integer, on top of BaseService; its one own method
 * hands tag lookup straight to the mapper's getTagListByHasKeyWord query and returns that list
 * unchanged.
 */
package cc.mirifen.sales.service.tag;

import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.dao.tag.ClueTagMapper;
import cc.mirifen.sales.entity.tag.ClueTagEntity;
import cc.mirifen.sales.iservice.tag.ClueTagInterface;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ClueTagService extends BaseService<ClueTagEntity, Integer> implements ClueTagInterface {

    @Resource
    private ClueTagMapper clueTagMapper;


    @Override
    public List<ClueTagEntity> getTagListByHasKeyWord() {

        return clueTagMapper.getTagListByHasKeyWord();
    }
}
