package sanity;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SanityTest {
    @Test
    public void runs() {
        assertNotNull(RuntimeEnvironment.getApplication());
        assertNotNull(((Application) RuntimeEnvironment.getApplication()).getString(com.nordevo.stopwatch.R.string.app_name));
    }
}
