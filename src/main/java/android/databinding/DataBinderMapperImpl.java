package android.databinding;

/**
 * The mapper DataBindingUtil creates by this exact name. It merges the app's own mapper, which
 * knows every binding layout of net.qualedor.agileadda.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.qualedor.agileadda.DataBinderMapperImpl());
    }
}
