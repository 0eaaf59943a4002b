/*
 * Holds the state behind a file-type analysis screen: per-type file lists exposed as flows, and a
 * set of selected file items. Each type source is built with flatMapLatest over refreshTrigger
 * using a TypeFlowTransform indexed 0 to 5. Incrementing the trigger through triggerRefresh
 * therefore cancels any in-flight load and restarts every source. Sources 3 to 5 run their
 * upstream on the IO dispatcher. Selection edits replace selectedItems through compare-and-set
 * loops and mirror the result into currentSelection; addItem and clearSelection then launch a
 * RefreshTask with a flag telling whether items are being selected.
 */
package com.ralterix.android.esexplorer.ui.analysis.file;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import state.SelectionModeFlow;

import model.FileItem;

import analysis.LoadState;
import analysis.RefreshTask;
import analysis.TypeFlowTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import util.KotlinSupport;

import coroutines.DispatcherProvider;
import coroutines.Scope;
import coroutines.SharedHelpers;

import flow.DataFlow;
import flow.MutableState;
import flow.ReadOnlyState;
import flow.StartPolicies;
import flow.StartPolicy;
import flow.States;

import collections.CollectionOps;
import collections.EmptyListHolder;
import collections.EmptySetHolder;
import collections.IterableOps;

import internal.LatestFlow;

import scheduling.IoDispatcher;

import sort.SortConfig;
import sort.SortField;
import sort.SortOrder;
import sort.Sorter;

import lazy.LazyMode;
import lazy.LazyValue;

import factory.Initializer;

import di.Container;

import component.ContainerComponent;

/**
 * 文件类型分析 ViewModel
 *
 * 按类型提供文件列表的 StateFlow，并维护文件的选中状态。
 */
public final class AnalysisTypeViewModel extends ViewModel implements ContainerComponent {

    /**
     * Default ordering is by last-modified time, newest first.
     */
    public final SortConfig sortConfig = new SortConfig(SortField.LastModified, SortOrder.DESC);
    public final LazyValue sorter = com.bumptech.glide.c.F(LazyMode.SYNCHRONIZED, new Initializer(this, 16));

    public final ArrayList cachedItems = new ArrayList<>();

    // ===================================================================
    // 对外暴露的 StateFlow
    // ===================================================================
    public final ReadOnlyState filesFlow;

    public final ReadOnlyState imagesFlow;

    public final ReadOnlyState videosFlow;

    public final ReadOnlyState audioFlow;

    /**
     * Unlike the other type outputs, this one is not turned into a state, so it carries no initial
     * value and is not shared in viewModelScope.
     */
    public final DataFlow documentsFlow;
    public final SelectionModeFlow selectionModeObserver;

    // ===================================================================
    // 选中状态
    // ===================================================================
    public final MutableState selectedItems;


    /**
     * Written only after a compare-and-set succeeds, so it holds the same set instance that was
     * stored in selectedItems.
     */
    public Set currentSelection;


    public final MutableState selectionMode;


    /**
     * Read-only view over selectedItems, so observers cannot write the selection; edits go through
     * addItem, removeItem and clearSelection.
     */
    public final ReadOnlyState selectedItemsFlow;

    // ===================================================================
    // 刷新触发器：增加此值时，filesFlow 等 Source Flow 将重新执行
    // ===================================================================
    public final MutableState refreshTrigger = States.create(0);

    // ===================================================================
    // 初始化
    // ===================================================================
    public AnalysisTypeViewModel() {
        // The same empty singleton seeds both the state and its mirror, so they start identical.
        EmptySetHolder emptySet = EmptySetHolder.INSTANCE;
        selectedItems = States.create(emptySet);
        currentSelection = emptySet;
        selectionMode = States.create(Boolean.FALSE);

        // ----------------------------------------------------------------
        // 每次 refreshTrigger 变化时重新加载各类型数据
        // ----------------------------------------------------------------
        LatestFlow filesSource = KotlinSupport.flatMapLatest(refreshTrigger, new TypeFlowTransform(null, this, 0));
        Scope viewModelScope = ViewModelKt.getViewModelScope(this);
        // The 5000 ms value is passed to every shared source alike, so all type lists follow the
        // same subscription lifetime.
        StartPolicy started = StartPolicies.whileSubscribed(5000L);
        EmptyListHolder emptyList = EmptyListHolder.INSTANCE;
        // Collectors see an empty list until the first load emits.
        filesFlow = KotlinSupport.stateIn(filesSource, viewModelScope, started, emptyList);
        imagesFlow = KotlinSupport.stateIn(KotlinSupport.flatMapLatest(refreshTrigger, new TypeFlowTransform(null, this, 1)),
                ViewModelKt.getViewModelScope(this), StartPolicies.whileSubscribed(5000L), emptyList);
        videosFlow = KotlinSupport.stateIn(KotlinSupport.flatMapLatest(refreshTrigger, new TypeFlowTransform(null, this, 2)),
                ViewModelKt.getViewModelScope(this), StartPolicies.whileSubscribed(5000L), emptyList);

        // 以下几路在 IO 调度器上执行
        LatestFlow ioSource = KotlinSupport.flatMapLatest(refreshTrigger, new TypeFlowTransform(null, this, 3));
        IoDispatcher io = DispatcherProvider.io;
        DataFlow ioFlow = KotlinSupport.flowOn(ioSource, io);
        Scope ioScope = ViewModelKt.getViewModelScope(this);
        StartPolicy ioStarted = StartPolicies.whileSubscribed(5000L);
        // Sources here start from LoadState.INITIAL rather than an empty list, so their consumers
        // receive a load-state value first.
        LoadState initial = LoadState.INITIAL;
        // 结果未被保存
        KotlinSupport.stateIn(ioFlow, ioScope, ioStarted, initial);
        audioFlow = KotlinSupport.stateIn(
                KotlinSupport.flowOn(KotlinSupport.flatMapLatest(refreshTrigger, new TypeFlowTransform(null, this, 4)), io),
                ViewModelKt.getViewModelScope(this), StartPolicies.whileSubscribed(5000L), initial);
        documentsFlow = KotlinSupport.flowOn(KotlinSupport.flatMapLatest(refreshTrigger, new TypeFlowTransform(null, this, 5)), io);

        // 选中模式联动
        selectionModeObserver = new SelectionModeFlow(1, selectionMode, this);
        selectedItemsFlow = new ReadOnlyState(selectedItems);
    }

    /**
     * Returns as soon as the RefreshTask is launched; the task runs later in viewModelScope and is
     * cancelled with it when the view model is cleared.
     */
    public final void refresh(boolean selecting) {
        KotlinSupport.launch(ViewModelKt.getViewModelScope(this), null, null, new RefreshTask(this, selecting, null), 3);
    }

    public final void clearSelection() {
        MutableState state;
        Object previous;
        Set oldSet;
        // Re-reads and retries whenever another writer changed the value between read and write;
        // the stored result is always the empty set, whatever came before.
        do {
            state = this.selectedItems;
            previous = state.getValue();
            oldSet = (Set) previous;
        } while (!state.compareAndSet(previous, EmptySetHolder.INSTANCE));

        // Mirror first, then refresh with false because nothing is selected any more.
        this.currentSelection = EmptySetHolder.INSTANCE;
        this.refresh(false);
    }

    /**
     * Each successful attempt adds exactly one, e.g. 0 becomes 1, so concurrent calls are all
     * counted, and every new value differs from the last, which restarts each flatMapLatest
     * source.
     */
    public final void triggerRefresh() {
        MutableState trigger;
        Object previous;
        do {
            trigger = this.refreshTrigger;
            previous = trigger.getValue();
        } while (!trigger.compareAndSet(previous, ((Number) previous).intValue() + 1));

    }

    /**
     * Each attempt copies the current set and edits the copy, so the stored set is never mutated
     * in place; removing an absent item stores an equal new copy.
     */
    public final void removeItem(FileItem item) {
        KotlinSupport.checkNotNullParameter(item, "item");

        MutableState state;
        Object previous;
        Set newSet;
        do {
            state = this.selectedItems;
            previous = state.getValue();
            newSet = CollectionOps.toMutableSet((Set) previous);
            newSet.remove(item);
        } while (!state.compareAndSet(previous, newSet));

        this.currentSelection = newSet;
    }

    /**
     * Adding an item already present leaves the contents unchanged but still stores a new set
     * instance and triggers refresh(true).
     */
    public final void addItem(FileItem item) {
        KotlinSupport.checkNotNullParameter(item, "item");

        MutableState state;
        Object previous;
        Set newSet;
        do {
            state = this.selectedItems;
            previous = state.getValue();
            newSet = CollectionOps.toMutableSet((Set) previous);
            newSet.add(item);
        } while (!state.compareAndSet(previous, newSet));

        this.currentSelection = newSet;
        this.refresh(true);
    }

    /**
     * The first call runs the SYNCHRONIZED lazy initializer once; later calls return the same
     * Sorter.
     */
    public static final Sorter sorterOf(AnalysisTypeViewModel model) {
        return (Sorter) model.sorter.getValue();
    }

    // 将每个条目与其子条目展开为一个列表
    public static ArrayList flattenItems(List items) {
        new ArrayList<>();
        ArrayList targetList = new ArrayList<>();
        // Each item's children are placed before the item itself, e.g. A with children [B, C]
        // yields B, C, A; an empty input gives an empty list.
        for (FileItem fileItem : (List<FileItem>) items) {
            List allItems = SharedHelpers.listOf(fileItem);
            IterableOps.addAll(CollectionOps.plus(fileItem.children, allItems), targetList);
        }
        return CollectionOps.toList(targetList);
    }

    @Override
    public final Container getKoin() {
        // Lookups use the shared default container rather than one owned by this view model.
        return SharedHelpers.defaultContainer();
    }
}
