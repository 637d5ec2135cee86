// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/collect/CollectFragment.kt (first-commit lines as numbered below).
// Why: the first commit's subscription block read the view model's subjects as types they never carry (Loading/Success/Error, (key, isPlus) pairs); the subjects now go to CollectResultHandler, whose kinds match what the view model emits

// --- first-commit lines 85-122 ---
            // Only an item with a matching drama_id is updated in place. The whole list is still
            // rebound even when no item matches.
            val feedDisposable = feedSubject.hide().observeOn(UiSchedulers.mainThread())
                .subscribe { (key, isPlus) ->
                    collectAdapter.data.find { it.drama_id == key }?.let {
                        it.isCollected = isPlus
                    }
                    collectAdapter.notifyDataSetChanged()
                }
            // Taps within one second of an accepted tap are dropped, so emit runs at most once per
            // second.
            val historyDisposable = k_2.e(binding.tvHistory).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe { event ->
                    lifecycleScope.launch {
                        mainViewModel.stateFlow.emit(0)
                    }
                }

            val firstPageDisposable = firstPageSubject.hide().observeOn(UiSchedulers.mainThread())
                .subscribe { result ->
                    when (result) {
                        is Loading -> statusController?.showLoadingState()
                        is Success -> {
                            // An empty first page shows the empty state and leaves the adapter's
                            // existing data untouched.
                            if (result.data.isNotEmpty()) {
                                statusController?.restoreState()
                                collectAdapter.setNewData(result.data)
                            } else {
                                statusController?.showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                            }
                        }
                        is Error -> statusController?.showErrorState()
                    }
                }

            // For later pages, Loading is ignored so the list stays visible, but an Error replaces
            // the whole list with the error state.

