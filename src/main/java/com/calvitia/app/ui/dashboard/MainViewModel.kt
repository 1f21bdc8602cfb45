/*
 * Exposes one LiveData per tutorial operation and fills each from a UserRepository stream. Every
 * public method passes its repository call to BaseViewModel's withLiveData together with its own
 * matching field. Callers therefore get results by observing that field, not from a return value.
 */
package com.calvitia.app.ui.dashboard

import com.calvitia.app.base.APILiveData
import com.calvitia.app.base.repository.UserRepository
import com.calvitia.app.data.model.request.InsertDatewiseRequest
import com.calvitia.app.data.model.request.SaveTutorialsRequest
import com.calvitia.app.data.model.request.TutorialRequest
import com.calvitia.app.data.model.response.Tutorials
import com.calvitia.app.data.model.response.ViewDateViseTutorials
import com.calvitia.app.ui.base.BaseViewModel
import javax.inject.Inject

class MainViewModel @Inject constructor(var userRepository: UserRepository) : BaseViewModel() {

    /**
     * Created lazily on first access. The full list and the user-wise list share a type but use
     * separate fields, so one result never overwrites the other.
     */
    val tutorialListLiveData by lazy { APILiveData<List<Tutorials>>() }
    val saveTutorialsLiveData by lazy { APILiveData<Any>() }
    val deleteTutorialsLiveData by lazy { APILiveData<Any>() }
    val viewTutorialsDateWiseLiveData by lazy { APILiveData<ViewDateViseTutorials>() }
    val insertTutorialsDateWiseLiveData by lazy { APILiveData<Any>() }
    val findTutorialUserWiseLiveData by lazy { APILiveData<List<Tutorials>>() }
    fun tutotrials(request: TutorialRequest) {
        userRepository.tutotrials(request).subscribe(withLiveData(tutorialListLiveData))
    }

    fun saveTutorials(request: SaveTutorialsRequest) {
        userRepository.saveTutorials(request)
                .subscribe(withLiveData(saveTutorialsLiveData))
    }
    fun insertTutorialDateWise(request: InsertDatewiseRequest) {
        userRepository.insertTutorialDateWise(request)
                .subscribe(withLiveData(insertTutorialsDateWiseLiveData))
    }

    fun viewTutrialsDataWise() {
        userRepository.viewTutrialsDataWise().subscribe(withLiveData(viewTutorialsDateWiseLiveData))
    }

    /**
     * Takes the same request type as saveTutorials but reports to its own field. An observer of
     * saveTutorialsLiveData never sees delete results.
     */
    fun deleteTutorials(request: SaveTutorialsRequest) {
        userRepository.deleteTutorials(request)
                .subscribe(withLiveData(deleteTutorialsLiveData))
    }

    fun findTutorialsUserWise() {
        userRepository.userWiseTutorials().subscribe(withLiveData(findTutorialUserWiseLiveData))
    }
}
