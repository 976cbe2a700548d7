package melvatec;

import androidx.emoji2.text.flatbuffer.Table;

public final class MetadataRoot extends Table {
}
