// Stand-in for the ORM library in package com.raizlabs.android.dbflow; not the real library. Base class of stored
// models: their public fields are the table columns (see config.ModelTables).
package com.raizlabs.android.dbflow.structure;

public abstract class BaseModel {
}
