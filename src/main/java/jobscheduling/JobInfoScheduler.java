package jobscheduling;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import runtime.TransportContext;

/**
 * Schedules one Android job per context, run by {@link JobInfoSchedulerService} after the config's
 * delay for the attempt. Scheduling again for a context replaces its pending job.
 */
public final class JobInfoScheduler implements WorkScheduler {
  private final Context context;
  private final SchedulerConfig config;

  public JobInfoScheduler(Context context, SchedulerConfig config) {
    this.context = context;
    this.config = config;
  }

  @Override
  public void schedule(TransportContext transportContext, int attempt) {
    JobInfo job =
        new JobInfo.Builder(
                transportContext.getBackendName().hashCode(),
                new ComponentName(context, JobInfoSchedulerService.class))
            .setMinimumLatency(config.getScheduleDelay(attempt))
            .build();
    JobScheduler jobScheduler =
        (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    jobScheduler.schedule(job);
  }
}
