/*
 * Batches invalidation requests and delivers them on a later posted pass. scheduleNode,
 * scheduleDraw and scheduleLayout append a node and its ActionHolder section to parallel vectors,
 * then scheduleFlush posts a single flush to the owner, guarded by the dirty flag. flush walks the
 * tree around each still-attached queued node with findOnTraversal. It collects every ObserverNode
 * whose observer is an Invalidator and whose observed keys contain that section. After both queues
 * are cleared, each collected observer gets one update call.
 */
package app.dirty

import collection.MutableVector
import diagnostics.Errors
import nodetree.DelegatingNode
import nodetree.LayoutObserver
import nodetree.NodeKindSets
import nodetree.NodeUtils
import nodetree.ObserverNode
import nodetree.Owner
import ui.modifier.Modifier

internal class InvalidationTracker(private val owner: Owner) {
    /**
     * True from the moment a flush is posted until it starts running, so repeated schedule calls
     * post only one flush.
     */
    private var dirty = false

    /**
     * nodes and sections are paired by index, so every add to one must be matched by an add to the
     * other.
     */
    private val nodes = MutableVector(arrayOfNulls<ObserverNode>(16), 0)
    private val sections = MutableVector(arrayOfNulls<ActionHolder>(16), 0)

    /**
     * Same index pairing as nodes and sections, but each entry holds the layout observer derived
     * from the scheduled node.
     */
    private val layoutNodes = MutableVector(arrayOfNulls<LayoutObserver>(16), 0)
    private val layoutSections = MutableVector(arrayOfNulls<ActionHolder>(16), 0)
    /**
     * Collects into matches the Invalidator-backed observer nodes that observe filter, working
     * depth-first from a stack of branches. Each branch's chain is followed through parent links,
     * and a delegating node's masked delegates are explored as well. When a FilterNode's own
     * filter matches the key, the rest of that branch is dropped, children included.
     */
    private fun findOnTraversal(
        root: Modifier.Node,
        filter: ActionHolder,
        matches: MutableSet<ObserverNode>
    ) {
        val mask = NodeKindSets.mask(32)
        if (!root.node.isAttached) {
            Errors.report("visitSubtreeIf called on an unattached node")
        }
        val stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)

        // The walk starts at the root's parent when there is one, otherwise at the root's
        // children.
        val parentNode = root.node.parent
        if (parentNode == null) {
            NodeUtils.addChildren(stack, root.node)
        } else {
            stack.add(parentNode)
        }

        outer@ while (stack.isNotEmpty()) {
            val branch = stack.removeAt(stack.size - 1)
            // When no element in this branch carries the mask bits, only its children are queued
            // and the chain is not inspected.
            if ((branch.aggregateChildKindSet and mask) == 0) {
                NodeUtils.addChildren(stack, branch)
                continue
            }

            var child: Modifier.Node? = branch
            while (child != null) {
                if ((child.kindSet and mask) != 0) {
                    var node: Modifier.Node? = child
                    // Created only when a delegating node has two or more masked delegates, to
                    // hold the ones not yet visited.
                    var branching: MutableVector<Modifier.Node>? = null
                    while (node != null) {
                        var isLeaf = true
                        if (node is FilterNode) {
                            if (node is ObserverNode) {
                                val o = node.observer
                                if (o is Invalidator && node.observedKeys.contains(filter)) {
                                    matches.add(node)
                                }
                            }
                            // This check runs after the observer test, so a node that both
                            // observes and handles the key is still collected.
                            val shouldContinue = node.filter().matches(filter)
                            if (shouldContinue) {
                                // The key is handled here, so the rest of this subtree is skipped
                                continue@outer
                            }
                        } else if ((node.kindSet and mask) != 0) {
                            // A masked node that is not a filter is marked non-leaf so that its
                            // delegates get inspected when it is a DelegatingNode.
                            isLeaf = false
                        }

                        if (!isLeaf && node is DelegatingNode) {
                            // Counts the masked delegates. The first one becomes the next node
                            // directly. From the second on, the held node and each further
                            // delegate go into branching, and node is cleared. For example, with
                            // masked A, unmasked B and masked C, node is A after A; at C, A and C
                            // are pushed and node becomes null.
                            var count = 0
                            var delegate = node.child
                            while (delegate != null) {
                                if ((delegate.kindSet and mask) != 0) {
                                    count++
                                    if (count == 1) {
                                        node = delegate
                                    } else {
                                        if (branching == null) {
                                            branching = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        if (node != null) {
                                            branching.add(node)
                                            node = null
                                        }
                                        branching.add(delegate)
                                    }
                                }
                                delegate = delegate.parent
                            }
                            // With exactly one masked delegate, node already points at it; with
                            // none or several, the next node is taken from branching.
                            if (count != 1) node = NodeUtils.pop(branching)
                        } else {
                            // A leaf has no delegates to follow, so the walk resumes with any
                            // delegate deferred in branching.
                            node = NodeUtils.pop(branching)
                        }
                    }
                }
                child = child.parent
            }
            // Reached only when no FilterNode in the chain matched the key, so a matching filter
            // keeps this branch's children unvisited.
            NodeUtils.addChildren(stack, branch)
        }
    }

    fun scheduleNode(node: ObserverNode, section: ActionHolder) {
        nodes.add(node)
        sections.add(section)
        scheduleFlush()
    }

    /**
     * Calls made while a flush is already posted only add entries, and that pending flush picks
     * them up.
     */
    fun scheduleFlush() {
        if (!dirty) {
            dirty = true
            owner.post {
                flush()
            }
        }
    }

    /**
     * Stores the node's layout observer instead of the node, so flush starts its walk at the head
     * of that observer's holder.
     */
    fun scheduleLayout(node: ObserverNode, section: ActionHolder) {
        val observer = NodeUtils.layoutObserverOf(node)
        layoutNodes.add(observer)
        layoutSections.add(section)
        scheduleFlush()
    }

    fun flush() {
        // Cleared first, so a schedule call made during update posts a fresh flush rather than
        // being lost.
        dirty = false

        // A set, so an observer matched by several queued entries is updated only once.
        val observers = HashSet<ObserverNode>()

        layoutNodes.forEachIndexed { index, layoutObserver ->
            val section = layoutSections[index]
            // Entries whose holder has detached are skipped, and they are dropped by the clear
            // below.
            if (layoutObserver.holder().head.isAttached) {
                findOnTraversal(layoutObserver.holder().head, section, observers)
            }
        }
        this.layoutNodes.clear()
        this.layoutSections.clear()

        nodes.forEachIndexed { index, observerNode ->
            val filter = sections[index]
            if (observerNode.isAttached) {
                findOnTraversal(observerNode, filter, observers)
            }
        }
        this.nodes.clear()
        this.sections.clear()

        // Updates run only after all four vectors are cleared, so any entries they schedule form a
        // new batch.
        for (observer in observers) {
            observer.update()
        }
    }

    /**
     * Shares the queue of scheduleNode, so flush handles draw and plain requests the same way.
     */
    fun scheduleDraw(node: ObserverNode, section: ActionHolder) {
        nodes.add(node)
        sections.add(section)
        scheduleFlush()
    }
}
