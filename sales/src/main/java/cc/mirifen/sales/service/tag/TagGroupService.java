/*
 * Spring service that binds TagGroupEntity, keyed by Integer, to the shared BaseService and
 * TagGroupInterface, holding a TagGroupMapper injected through @Resource.
 */
package cc.mirifen.sales.service.tag;

import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.dao.tag.TagGroupMapper;
import cc.mirifen.sales.entity.tag.TagGroupEntity;
import cc.mirifen.sales.iservice.tag.TagGroupInterface;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class TagGroupService extends BaseService<TagGroupEntity, Integer> implements TagGroupInterface {
    @Resource
    private TagGroupMapper tagGroupMapper;
}
