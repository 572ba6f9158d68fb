package cc.mirifen.bd.entity.bo;

/**
 * Stand-in for the bd service's ERP material; the code only names the type.
 */
public class MaterialEntityBO {
}
