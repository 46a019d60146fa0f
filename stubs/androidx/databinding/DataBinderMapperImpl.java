// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data binding
// compiler would generate: it merges the app module's mapper (and, through it, the mappers of the
// app's library modules). The mapper is added by name, so the build compiles while it is still
// left out.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.esri.fieldmaps.DataBinderMapperImpl");
    }
}
