/*
 * Describes one option of an exam point: an id, a name and a flag. Equality and the hash code rest
 * only on the id, which is read through a getter that turns null into an empty string and stores
 * it.
 */
package com.hb.wmgct.net.model.course;

/**
 * description：考点option信息
 */
public class EnumerationModel
{
    /**
     * 选项id
     */
    private String enumerationId;

    /**
     * 选项
     */
    private String enumerationName;

    /**
     * 是否正确选项
     */
    private boolean isMaster;

    @Override
    public boolean equals(Object object)
    {
        boolean result = false;

        if (null != object && object instanceof EnumerationModel)
        {
            String key = ((EnumerationModel) object).getEnumerationId();
            // Only ids are compared, so two options with different names but the same id are
            // equal. Two options whose ids are both null are also equal, because the getter
            // replaces null the same way on both sides.
            if (getEnumerationId().equals(key))
            {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode()
    {
        return getEnumerationId().hashCode();
    }

    public String getEnumerationId()
    {
        if (null == enumerationId) {
            enumerationId = "";
        }

        return enumerationId;
    }

    public String getEnumerationName()
    {
        return enumerationName;
    }

    public boolean getIsMaster()
    {
        return isMaster;
    }

    public void setEnumerationId(String enumerationId)
    {
        this.enumerationId = enumerationId;
    }

    public void setEnumerationName(String enumerationName)
    {
        this.enumerationName = enumerationName;
    }

    public void setMaster(boolean master)
    {
        isMaster = master;
    }
}
