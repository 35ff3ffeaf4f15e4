/*
 * Checks that the work scheduler built by the factories leaves one pending Android job for a
 * context, aimed at JobInfoSchedulerService, with a minimum latency equal to the config's delay
 * for the attempt.
 */
package app.transport;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import java.util.List;
import jobscheduling.JobInfoSchedulerService;
import jobscheduling.SchedulerConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import runtime.TransportContext;
import time.Clock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JobInfoSchedulerTest {
  @Test
  public void jobForContextWaitsTheConfigsDelayForTheAttempt() {
    Context app = RuntimeEnvironment.getApplication();
    Clock clock = new Clock() {};
    SchedulerConfig config = SchedulerConfigFactory.create(() -> clock).get();
    WorkSchedulerFactory.create(() -> app, () -> (c, p) -> {}, () -> config, () -> clock)
        .get()
        .schedule(new TransportContext("a"), 2);

    List<JobInfo> jobs =
        ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
    // Only one context is scheduled, so exactly one job must be pending.
    assertEquals(1, jobs.size());
    JobInfo job = jobs.get(0);
    // For attempt 2 the latency is twice the module's base delay, because getScheduleDelay
    // multiplies the base by the attempt.
    assertEquals(2 * SchedulingModule.DELAY_MILLIS, job.getMinLatencyMillis());
    assertEquals(config.getScheduleDelay(2), job.getMinLatencyMillis());
    assertEquals(JobInfoSchedulerService.class.getName(), job.getService().getClassName());
  }
}
