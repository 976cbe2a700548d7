package melvatec;

import common.FlatBufferTable;

public final class MetadataTable extends FlatBufferTable {
}
