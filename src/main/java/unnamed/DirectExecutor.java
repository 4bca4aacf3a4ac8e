package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * {@link Executor} that, depending on {@code kind}, runs tasks on the calling thread or hands
 * them to {@link ArchTaskExecutor}.
 */
public final class DirectExecutor implements Executor {
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable r) {
        // Kind 0, and any value other than 1 or 2, runs the task synchronously on the caller's
        // thread before execute returns.
        switch (kind) {
            case 0: r.run(); break;
            // Kinds 1 and 2 hand the task to ArchTaskExecutor through different paths.
            case 1: ArchTaskExecutor.a().b(r); break;
            case 2: ArchTaskExecutor.a().a.b.execute(r); break;
            default: r.run(); break;
        }
    }
}
