package welvavex.jssi.connection;

/**
 * These are the connection parameters for Android Service
 *
 */
public interface IConnectionParameterAndroidServiceSettings extends IConnectionParameter
{
    /**
     * Get Android context object.
     * @return Android context
     */
    Object getContext();
    
    /**
     * Set Android context object.
     * @param context Android context
     */
    void setContext(Object context);
    
    /**
     * Get Android AndroidManifest package name.
     * @return package name
     */
    String getPackageName();
    
    /**
     * Set Android AndroidManifest package name.
     * @param packageName package name
     */
    void setPackageName(String packageName);
}
