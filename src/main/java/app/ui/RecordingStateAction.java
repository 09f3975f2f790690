/*
 * Bundles many small Compose handlers that update two MutableState holders, with kind choosing the
 * handler. Despite their names, the states hold different things depending on kind. The first is
 * read or written as a Boolean by every kind except 1, 6 and 10. The second receives null,
 * Booleans, strings or a VideoType, and kind 0 reads a MediaRecorder from it. Every kind returns
 * Unit.
 */
package app.ui;

import android.media.MediaRecorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class RecordingStateAction implements Function0 {
    public final MutableState isRecording;
    public final int kind;
    public final MutableState recorder;

    public RecordingStateAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.isRecording = mutableState;
        this.recorder = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object obj = this.isRecording;
                // A true first state marks the recorder as paused: this branch resumes it and
                // clears the flag, and the else branch pauses it and sets the flag.
                if (((Boolean) ((MutableState) obj).getValue()).booleanValue()) {
                    // Exceptions from resume or pause are swallowed and a null recorder is
                    // skipped, so the flag flips even when the recorder call fails or no recorder
                    // exists.
                    try {
                        MediaRecorder mediaRecorder2 = (MediaRecorder) this.recorder.getValue();
                        if (mediaRecorder2 != null) {
                            mediaRecorder2.resume();
                        }
                    } catch (Exception unused) {
                    }
                    ((MutableState) obj).setValue(Boolean.FALSE);
                } else {
                    try {
                        MediaRecorder mediaRecorder3 = (MediaRecorder) this.recorder.getValue();
                        if (mediaRecorder3 != null) {
                            mediaRecorder3.pause();
                        }
                    } catch (Exception unused2) {
                    }
                    ((MutableState) obj).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 6 reset the first state through ChatFunctions.setFlag rather than
                // setValue, then set the second to null.
                ChatFunctions.setFlag((MutableState) this.isRecording, false);
                this.recorder.setValue(null);
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.isRecording).setValue(Boolean.FALSE);
                // Kinds 2, 3, 4, 5 and 7 all clear the first state and differ only in what the
                // second receives: TRUE, "sent", "received" or null.
                this.recorder.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                ((MutableState) this.isRecording).setValue(Boolean.FALSE);
                this.recorder.setValue("sent");
                return Unit.INSTANCE;
            case 4:
                ((MutableState) this.isRecording).setValue(Boolean.FALSE);
                this.recorder.setValue("received");
                return Unit.INSTANCE;
            case 5:
                ((MutableState) this.isRecording).setValue(Boolean.FALSE);
                this.recorder.setValue(null);
                return Unit.INSTANCE;
            case 6:
                ChatFunctions.setFlag((MutableState) this.isRecording, false);
                this.recorder.setValue(null);
                return Unit.INSTANCE;
            case 7:
                ((MutableState) this.isRecording).setValue(Boolean.FALSE);
                this.recorder.setValue(null);
                return Unit.INSTANCE;
            case 8:
                // Kinds 8 and 9 invert the first state's current value, so true becomes false, and
                // always reset the second to false.
                Object obj3 = this.isRecording;
                ((MutableState) obj3).setValue(Boolean.valueOf(!((Boolean) ((MutableState) obj3).getValue()).booleanValue()));
                this.recorder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                Object obj4 = this.isRecording;
                ((MutableState) obj4).setValue(Boolean.valueOf(!((Boolean) ((MutableState) obj4).getValue()).booleanValue()));
                this.recorder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Copies the current VideoType into the second state.
            case 10:
                VideoType videoType = (VideoType) ((MutableState) this.isRecording).getValue();
                this.recorder.setValue(videoType);
                return Unit.INSTANCE;
            case 11:
                // Kind 11 and the default branch write false to the second state only while the
                // first is false; if the first is true, nothing changes.
                if (!((Boolean) ((MutableState) this.isRecording).getValue()).booleanValue()) {
                    this.recorder.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                if (!((Boolean) ((MutableState) this.isRecording).getValue()).booleanValue()) {
                    this.recorder.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
