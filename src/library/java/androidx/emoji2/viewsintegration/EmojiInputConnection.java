/*
 * Wraps an editor's InputConnection so deletions around the cursor are first offered to
 * AppServices.handleDeleteSurroundingText, and fall back to the wrapped connection when that
 * helper declines. At construction, two extras go into the EditorInfo for the input method to
 * read: the emoji metadata version and a replaceAll flag of false. This happens only when the
 * EmojiManager singleton exists and its load state is 1.
 */
package androidx.emoji2.viewsintegration;

import common.AppServices;
import common.FlatBufferTable;

import emojicore.EmojiManager;

import emojihelper.EmojiHelper;

import androidx.emoji2.text.flatbuffer.MetadataList;

import emojirepo.MetadataRepository;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final AppServices appServices;

    public EmojiInputConnection(EditText editText2, InputConnection inputConnection, EditorInfo editorInfo) {
        super(inputConnection, false);
        this.editText = editText2;
        this.appServices = new AppServices(6);
        if (EmojiManager.instance != null) {
            EmojiManager manager = EmojiManager.get();
            if (manager.getLoadState() == 1 && editorInfo != null) {
                // A fresh EditorInfo may carry no extras, so a Bundle is created before anything
                // is written into it.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                EmojiHelper helper = manager.helper;
                FlatBufferTable metadataList = (MetadataList) ((MetadataRepository) helper.repository).metadataList;
                // A zero field offset means the version field is absent from the metadata table,
                // and version 0 is written. Otherwise the int is read from the buffer at that
                // offset plus the table position.
                int offset = metadataList.offset(4);
                editorInfo.extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        offset != 0 ? ((ByteBuffer) metadataList.buffer).getInt(offset + metadataList.position) : 0);
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        Editable editableText = this.editText.getEditableText();
        // The helper's answer short-circuits: when it returns true, the deletion counts as done
        // and the wrapped connection is never called. The final false tells the helper the lengths
        // count chars.
        return AppServices.handleDeleteSurroundingText(this, editableText, i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        Editable editableText = this.editText.getEditableText();
        // Same path as deleteSurroundingText, but true tells the helper the lengths count code
        // points.
        return AppServices.handleDeleteSurroundingText(this, editableText, i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
