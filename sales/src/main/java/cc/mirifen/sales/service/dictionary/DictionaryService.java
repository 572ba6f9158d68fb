/*
 * Manages dictionary entries kept as a two-level tree in one table: rows with a null
 * dictionaryTypeId act as groups, and a row whose dictionaryTypeId equals a group's dictionaryId
 * is an entry of that group. getDictionaryList loads the rows once and assembles the tree in
 * memory, filling creator nicknames through userInvoke. save picks its branch from whether a key
 * is given (group or entry) and whether an id is given (update or insert), checking name and key
 * clashes first. saveDictionary and updateDictionary do similar work from plain arguments but
 * throw instead of returning an error.
 */
package cc.mirifen.sales.service.dictionary;

import cc.mirifen.framework.common.utils.string.StringUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.apiinvoke.baseService.UserInvoke;
import cc.mirifen.sales.dao.dictionary.DictionaryMapper;
import cc.mirifen.sales.dto.dictionary.DictionayVo;
import cc.mirifen.sales.entity.dictionary.DictionaryEntity;
import cc.mirifen.sales.iservice.dictionary.DictionaryInterface;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Description : 字典管理
 */
@Service
public class DictionaryService extends BaseService<DictionaryEntity, Integer> implements DictionaryInterface {
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Autowired
    UserInvoke userInvoke;

    @Override
    public List<DictionayVo> getDictionaryList() {
        DictionaryEntity query = new DictionaryEntity();
        List<DictionaryEntity> dictionaryEntityList = dictionaryMapper.getList(query);
        // Groups are the rows with no dictionaryTypeId; every other row is placed under its group
        // below.
        List<DictionaryEntity> parentList = dictionaryEntityList.stream().filter(d -> Objects.equals(d.getDictionaryTypeId(), null)).collect(Collectors.toList());
        // Ascending by sort; the values are read as shorts, so their difference always fits in an
        // int.
        parentList.sort((d1, d2) -> (d1.getSort().shortValue() - d2.getSort().shortValue()));
        return parentList.stream().map(d -> {
            DictionayVo dictionayVo = new DictionayVo();
            BeanUtils.copyProperties(d, dictionayVo);
            // One userInvoke call is made per group and per entry, so the remote calls grow with
            // the number of rows.
            BaseJsonVo<String> createUserBase=userInvoke.getUserNickName(d.getCreateUserId());
            // Falls back to the raw creator id when the lookup gives no nickname.
            dictionayVo.setCreateUserName(StringUtils.isNotEmpty(createUserBase.getValue())?createUserBase.getValue():d.getCreateUserId());
            // Entries are matched by the parent's dictionaryId, so a row whose dictionaryTypeId
            // matches no group appears nowhere in the result.
            List<DictionayVo> children = dictionaryEntityList.stream().filter(c -> Objects.equals(d.getDictionaryId(), c.getDictionaryTypeId())).map(cc -> {
                DictionayVo child = new DictionayVo();
                BeanUtils.copyProperties(cc, child);
                BaseJsonVo<String> createUserBase2=userInvoke.getUserNickName(cc.getCreateUserId());
                child.setCreateUserName(StringUtils.isNotEmpty(createUserBase2.getValue())?createUserBase2.getValue():cc.getCreateUserId());
                return child;
            }).collect(Collectors.toList());
            dictionayVo.setChildren(children);
            return dictionayVo;
        }).collect(Collectors.toList());
    }

    @Override
    public BaseJsonVo save(DictionayVo dictionayVo) {
        // An empty key marks a group row; a key marks an entry inside a group.
        if (StringUtils.isEmpty(dictionayVo.getDictionaryKey())) {
            // An id of null or 0 means a new row; any other id updates that row.
            if(dictionayVo.getDictionaryId()!=null&&dictionayVo.getDictionaryId()!=0){
                DictionaryEntity query=new DictionaryEntity();
                query.setDictionaryName(dictionayVo.getDictionaryName());
                List<DictionaryEntity> temp=dictionaryMapper.getList(query);
                // Only other group rows count as clashes, and the row being edited is excluded, so
                // saving a group under its current name passes.
                if(CollectionUtils.isNotEmpty(temp)&&temp.stream().anyMatch(d->Objects.equals(d.getDictionaryTypeId(),null)&&!Objects.equals(d.getDictionaryId(),dictionayVo.getDictionaryId()))){
                    return BaseJsonVo.error("名称重复");
                }
                DictionaryEntity dictionaryEntity =dictionaryMapper.selectByPrimaryKey(dictionayVo.getDictionaryId());
                // Key and dictionaryTypeId are left as stored; only these four fields are taken
                // from the input.
                dictionaryEntity.setStatus(dictionayVo.getStatus());
                dictionaryEntity.setDictionaryName(dictionayVo.getDictionaryName());
                dictionaryEntity.setRemark(dictionayVo.getRemark());
                dictionaryEntity.setSort(dictionayVo.getSort());
                dictionaryMapper.updateByPrimaryKeySelective(dictionaryEntity);
            }else{
                DictionaryEntity query=new DictionaryEntity();
                query.setDictionaryName(dictionayVo.getDictionaryName());
                List<DictionaryEntity> temp=dictionaryMapper.getList(query);
                // A new group may not share its name with any existing group; entries with that
                // name do not block it.
                if(CollectionUtils.isNotEmpty(temp)&&temp.stream().anyMatch(d->Objects.equals(d.getDictionaryTypeId(),null))){
                    return BaseJsonVo.error("名称重复");
                }
                DictionaryEntity dictionaryEntity = new DictionaryEntity();
                // New rows always start with status 1, whatever status the input carries.
                dictionaryEntity.setStatus(1);
                dictionaryEntity.setCreateTime(new Date());
                dictionaryEntity.setCreateUserId(dictionayVo.getCreateUserId());
                dictionaryEntity.setDictionaryName(dictionayVo.getDictionaryName());
                dictionaryEntity.setRemark(dictionayVo.getRemark());
                dictionaryEntity.setSort(dictionayVo.getSort());
                dictionaryMapper.insertSelective(dictionaryEntity);
            }
        } else {
            if(dictionayVo.getDictionaryId()!=null&&dictionayVo.getDictionaryId()!=0){
                DictionaryEntity query=new DictionaryEntity();
                query.setDictionaryTypeId(dictionayVo.getDictionaryTypeId());
                List<DictionaryEntity> temp=dictionaryMapper.getList(query);
                // Clashes are searched among the entries of the dictionaryTypeId sent in the
                // request, on either key or name, ignoring the row itself.
                if(CollectionUtils.isNotEmpty(temp)&&temp.stream().anyMatch(d->(Objects.equals(d.getDictionaryKey(),dictionayVo.getDictionaryKey())||Objects.equals(d.getDictionaryName(),dictionayVo.getDictionaryName()))&&!Objects.equals(d.getDictionaryId(),dictionayVo.getDictionaryId()))){
                    return BaseJsonVo.paramError("名称或key重复,请检查");
                }
                DictionaryEntity dictionaryEntity =dictionaryMapper.selectByPrimaryKey(dictionayVo.getDictionaryId());
                dictionaryEntity.setStatus(dictionayVo.getStatus());
                dictionaryEntity.setDictionaryName(dictionayVo.getDictionaryName());
                dictionaryEntity.setRemark(dictionayVo.getRemark());
                dictionaryEntity.setSort(dictionayVo.getSort());
                // Unlike a group update, an entry update also replaces the key.
                dictionaryEntity.setDictionaryKey(dictionayVo.getDictionaryKey());
                dictionaryMapper.updateByPrimaryKeySelective(dictionaryEntity);
            }else{
                //判断父级id
                if(dictionayVo.getDictionaryTypeId()==null){
                    return BaseJsonVo.paramError("请选择组类型");
                }
                DictionaryEntity query=new DictionaryEntity();
                query.setDictionaryTypeId(dictionayVo.getDictionaryTypeId());
                List<DictionaryEntity> temp=dictionaryMapper.getList(query);
                // A new entry must differ from every entry of its group in both key and name.
                if(CollectionUtils.isNotEmpty(temp)&&temp.stream().anyMatch(d->(Objects.equals(d.getDictionaryKey(),dictionayVo.getDictionaryKey())||Objects.equals(d.getDictionaryName(),dictionayVo.getDictionaryName())))){
                    return BaseJsonVo.paramError("名称或key重复,请检查");
                }
                DictionaryEntity dictionaryEntity=new DictionaryEntity();
                // Copies every matching property, including key and dictionaryTypeId, before
                // status and creation fields are set over it.
                BeanUtils.copyProperties(dictionayVo,dictionaryEntity);
                dictionaryEntity.setStatus(1);
                dictionaryEntity.setCreateTime(new Date());
                dictionaryEntity.setCreateUserId(dictionayVo.getCreateUserId());
                dictionaryMapper.insertSelective(dictionaryEntity);
            }
        }
        return BaseJsonVo.success("保存成功");
    }

    @Override
    public DictionaryEntity saveDictionary(int dictionaryTypeId, String dictionaryKey, String dictionaryName, int sort, String remark,int status) {
        DictionaryEntity query = new DictionaryEntity();
        query.setDictionaryKey(dictionaryKey);
        query.setDictionaryTypeId(dictionaryTypeId);
        // Keys are unique per pair of dictionaryTypeId and key; the lookup uses the inherited
        // two-argument getSingle.
        DictionaryEntity dictionaryEntity = getSingle(query,0L);
        if (dictionaryEntity != null) {
            // A clash is reported by an unchecked exception, so callers must catch it rather than
            // read a result.
            throw new RuntimeException("key 已存在");
        }
        dictionaryEntity = new DictionaryEntity();
        dictionaryEntity.setDictionaryKey(dictionaryKey);
        dictionaryEntity.setDictionaryName(dictionaryName);
        dictionaryEntity.setDictionaryTypeId(dictionaryTypeId);
        dictionaryEntity.setStatus(status);
        // The int is narrowed to short, so values outside its range wrap; 40000 is stored as
        // -25536.
        dictionaryEntity.setSort((short) sort);
        dictionaryEntity.setRemark(remark);
        dictionaryMapper.insertOrUpdate(dictionaryEntity);
        return dictionaryEntity;
    }

    @Override
    public DictionaryEntity updateDictionary(int dictionaryId, String dictionaryKey, String dictionaryName, int sort, String remark,int status) {
        // The uniqueness check below is scoped to the stored row's dictionaryTypeId, not one given
        // by the caller.
        DictionaryEntity dictionaryEntity = getDictionary(dictionaryId);
        DictionaryEntity query = new DictionaryEntity();
        query.setDictionaryKey(dictionaryKey);
        query.setDictionaryTypeId(dictionaryEntity.getDictionaryTypeId());
        DictionaryEntity temp = getSingle(query,0L);
        // A match with the same id is the row itself, so keeping the current key passes.
        if (temp != null && !Objects.equals(temp.getDictionaryId(), dictionaryId)) {
            throw new RuntimeException("key 已存在");
        }
        dictionaryEntity.setDictionaryKey(dictionaryKey);
        dictionaryEntity.setDictionaryName(dictionaryName);
        dictionaryEntity.setSort((short) sort);
        dictionaryEntity.setRemark(remark);
        dictionaryEntity.setStatus(status);
        dictionaryMapper.updateByPrimaryKeySelective(dictionaryEntity);
        return dictionaryEntity;
    }

    @Override
    public BaseJsonVo deleteDictionary(int dictionaryId) {
        DictionaryEntity dictionaryEntity = getDictionary(dictionaryId);
        // An unknown id returns an error and nothing is deleted.
        if (dictionaryEntity == null) {
            return BaseJsonVo.error("删除失败");
        }
        dictionaryMapper.deleteByPrimaryKey(dictionaryId);
        return BaseJsonVo.success("删除成功");
    }

    @Override
    public DictionaryEntity getDictionary(int dictionaryId) {
        return dictionaryMapper.selectByPrimaryKey(dictionaryId);
    }

    @Override
    public DictionaryEntity getDictionary(int dictionaryTypeId, String dictionaryKey) {
        List<DictionaryEntity> ls=dictionaryMapper.getDictionary(dictionaryTypeId, dictionaryKey);
        // When several rows match, the first one the mapper returns wins; no match gives null.
        if(CollectionUtils.isNotEmpty(ls)){
            return ls.get(0);
        }
        return null;
    }

    @Override
    public List<DictionaryEntity> getValidDictionaryList(Integer dictionaryTypeId) {
        return dictionaryMapper.getValidDictionaryList(dictionaryTypeId);
    }

    @Override
    public PageInfo getDictionaryList(int pageNum, int pageSize, int dictionaryTypeId) {
        // PageHelper applies the page to the next query on this thread, so the mapper call must
        // come right after; its return value is not needed because the page object collects the
        // rows and totals.
        Page<DictionaryEntity> page = PageHelper.startPage(pageNum, pageSize);
        dictionaryMapper.getDictionaryList(dictionaryTypeId);
        return page.toPageInfo();
    }

    @Override
    public DictionaryEntity getSingle(DictionaryEntity searchDic) {
        return dictionaryMapper.getSingle(searchDic);
    }

    @Override
    public DictionaryEntity getDictionaryByName(int dictionaryTypeId, String dictionaryName) {
        DictionaryEntity search=new DictionaryEntity();
        search.setDictionaryTypeId(dictionaryTypeId);
        search.setDictionaryName(dictionaryName);

        // Name lookup within one dictionaryTypeId, through the same single-row mapper query as
        // getSingle.
        return dictionaryMapper.getSingle(search);
    }
}
