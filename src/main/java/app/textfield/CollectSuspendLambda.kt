/*
 * Runs one of five suspend bodies chosen by variant, each bound to one target object: running a
 * ScopedTask inside coroutineScope, collecting an InteractionSource's interactions, updating a
 * ChatViewModel's setup flow and publishing its state, awaiting a CompletableResult, or collecting
 * a snapshot-derived flow of an ObservedState. invoke first calls create to build a fresh copy
 * with the same variant and target, then drives that copy's invokeSuspend. The suspending variants
 * use label as a resume point: they set it to 1 before their one suspending call, so a later
 * resume finishes instead of starting over.
 */
package app.textfield

import app.dispatch3.FlowOperators
import app.collections.ObjectList
import app.collectors.ValueCollector
import app.concurrent.CompletableResult
import app.concurrent.CoroutineLauncher
import app.concurrent.CoroutineScope
import app.concurrent.JobState
import app.coroutines.Continuation
import app.coroutines.internal.SuspendLambdaBase
import app.coroutines.intrinsics.CoroutineSingletons
import app.flow.FlowTransforms
import app.interactions.InteractionSource
import app.messages.tasks.ChatViewModel
import app.messages.tasks.SetupStepLambda
import app.observers.ObservedState
import app.readers.ValueReader
import app.scoping.ScopedTask
import app.snapshot.flow.SnapshotFlows
import app.tasks.ScopeLambda
import app.transforms.TransformLambda

public class CollectSuspendLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
  @JvmField public val variant: Int
  @JvmField public val target: Any?

  // Variant 2 keeps the step passed to its constructor here.
  @JvmField public var label: Int = 0

  /**
   * create uses this constructor for every variant except 2, and label starts at 0, the first step
   * of the resume sequence.
   */
  public constructor(target: Any?, completion: Continuation?, variant: Int) : super(2, completion) {
    this.variant = variant
    this.target = target
  }

  public constructor(viewModel: ChatViewModel, label: Int, completion: Continuation?) : super(2, completion) {
    variant = 2
    target = viewModel
    this.label = label
  }

  /**
   * The value argument is not used; any variant outside 0 to 3 is rebuilt as 4, and variant 2
   * copies its label so the copy applies the same step.
   */
  override fun create(value: Any?, completion: Continuation): Continuation {
    return when (variant) {
      0 -> CollectSuspendLambda(target as ScopedTask, completion, 0)
      1 -> CollectSuspendLambda(target as InteractionTracker, completion, 1)
      2 -> CollectSuspendLambda(target as ChatViewModel, label, completion)
      3 -> CollectSuspendLambda(target as CompletableResult, completion, 3)
      else -> CollectSuspendLambda(target as ObservedState, completion, 4)
    }
  }

  /**
   * Running on a fresh copy leaves this instance's label untouched, so each invoke starts its copy
   * at label 0.
   */
  override fun invoke(scope: Any?, completion: Any?): Any? {
    val coroutineScope = scope as CoroutineScope
    val continuation = completion as Continuation
    return (create(coroutineScope, continuation) as CollectSuspendLambda).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val target = this.target
    return when (variant) {
      0 -> {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            com.bumptech.glide.c_2.u(result)
            val task = target as ScopedTask
            // Set before suspending so a resume enters branch 1 instead of starting the scope
            // again.
            label = 1
            val outcome = CoroutineLauncher.coroutineScope(ScopeLambda(task, null, 15), this)
            if (outcome === suspended) {
              return suspended
            }
          }
          1 -> com.bumptech.glide.c_2.u(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }
      1 -> {
        var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            com.bumptech.glide.c_2.u(result)
            val tracker = target as InteractionTracker
            // The collector gets a new empty ObjectList and the tracker; this branch returns the
            // suspended marker, and a resume into branch 1 finishes with Unit.
            label = 1
            val interactions = ObjectList()
            (tracker.interactionSource as InteractionSource).interactions.collect(InteractionCollector(interactions, tracker), this)
          }
          1 -> {
            com.bumptech.glide.c_2.u(result)
            outcome = Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        outcome
      }
      2 -> {
        com.bumptech.glide.c_2.u(result)
        val viewModel = target as ChatViewModel
        val chatSetup = viewModel.chatSetup
        // A null chatSetup stays null; otherwise it becomes what FlowOperators.update returns for
        // this step. publishState runs in both cases, and nothing in this variant suspends.
        viewModel.chatSetup = if (chatSetup != null) {
          FlowOperators.update(chatSetup, SetupStepLambda(viewModel, label, null))
        } else {
          null
        }
        ChatViewModel.publishState(viewModel)
        Unit
      }
      3 -> {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            com.bumptech.glide.c_2.u(result)
            val job: JobState = target as CompletableResult
            label = 1
            // If the await completes without suspending, its value is returned at once; otherwise
            // branch 1 returns the value delivered on resume, so either path yields the awaited
            // result.
            val outcome = job.awaitResult(this)
            if (outcome === suspended) {
              return suspended
            }
            outcome
          }
          1 -> {
            com.bumptech.glide.c_2.u(result)
            result
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
      }
      else -> {
        val observed = target as ObservedState
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            com.bumptech.glide.c_2.u(result)
            // Values read through the ValueReader are passed through transformLatest with a
            // TransformLambda over the same state, and a ValueCollector collects the output.
            val flow = FlowTransforms.transformLatest(
              SnapshotFlows.snapshotFlow(ValueReader(observed, 16)),
              TransformLambda(observed, null),
            )
            val collector = ValueCollector(observed, 2)
            label = 1
            if (flow.collect(collector, this) === suspended) {
              return suspended
            }
          }
          1 -> com.bumptech.glide.c_2.u(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }
    }
  }
}
