package jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** Runs the jobs that {@link JobInfoScheduler} schedules; uploading is not part of this code. */
public class JobInfoSchedulerService extends JobService {
  @Override
  public boolean onStartJob(JobParameters params) {
    return false;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    return false;
  }
}
