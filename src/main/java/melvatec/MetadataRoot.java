package melvatec;

import common.FlatBufferTable;

public final class MetadataRoot extends FlatBufferTable {
}
