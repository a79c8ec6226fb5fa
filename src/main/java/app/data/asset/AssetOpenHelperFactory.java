package app.data.asset;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database that ships prepackaged as assets/&lt;assetFolder&gt;/&lt;database name&gt;. The
 * asset is a plain SQLite file; it is copied to the app's database path, then opened as usual.
 */
public class AssetOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final String assetFolder;
    // true: copy only while no database file exists, so stored changes are kept;
    // false: the asset replaces the database file each time a helper is created.
    private final boolean copyOnce;

    public AssetOpenHelperFactory(String assetFolder, boolean copyOnce) {
        this.assetFolder = assetFolder;
        this.copyOnce = copyOnce;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        File file = configuration.context.getDatabasePath(configuration.name);
        if (!copyOnce || !file.exists()) {
            copyAsset(configuration, file);
        }
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    private void copyAsset(SupportSQLiteOpenHelper.Configuration configuration, File file) {
        file.getParentFile().mkdirs();
        try (InputStream in = configuration.context.getAssets().open(assetFolder + "/" + configuration.name);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot copy the database asset " + configuration.name, e);
        }
    }
}
