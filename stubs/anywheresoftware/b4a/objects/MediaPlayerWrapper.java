// Stands in for the anywheresoftware.b4a runtime: plays a sound with android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.io.IOException;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    public void Initialize() {
        setObject(new MediaPlayer());
    }

    public void Load(String dir, String fileName) throws IOException {
        MediaPlayer player = getObject();
        player.reset();
        if (dir.equals(Common.File.getDirAssets())) {
            try (AssetFileDescriptor sound = BA.applicationContext.getAssets().openFd(fileName)) {
                player.setDataSource(sound.getFileDescriptor(), sound.getStartOffset(), sound.getLength());
            }
        } else
            player.setDataSource(new File(dir, fileName).getPath());
        player.prepare();
    }

    public void Play() {
        getObject().start();
    }

    public void Stop() {
        getObject().stop();
    }

    public boolean IsPlaying() {
        return getObject().isPlaying();
    }
}
